/*
 * Holds a sample list of registered devices as a top-level JSON array. Each entry gives a numeric
 * id, platform, uid, client agent, maker, operating system, a name, an active flag, a last login
 * address, and creation and last-login timestamps.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * Optional fields vary by entry: the first device has no agentVersion, and the third has neither
 * agentVersion nor osVersion. The IOS uid uses a dashed uppercase form, while the BROWSER uids are
 * unbroken lowercase hex.
 */
val LIST_OF_DEVICES_TEST = """
[{
	"id": 651320,
	"platform": "IOS",
	"uid": "D9ECB21F-82AA-4498-83BF-78D4E86F9A7F",
	"agent": "iPhone 6",
	"maker": "Apple",
	"os": "iOS",
	"osVersion": "12.1.4",
	"name": "alpha",
	"active": true,
	"lastLoggedIp": "203.0.113.10",
	"subscriberLocalActive": false,
	"createdAt": "2019-03-28 14:51:20",
	"lastLoggedAt": "2019-03-28 15:25:59"
}, {
	"id": 651319,
	"platform": "BROWSER",
	"uid": "18d51ac8526774cdfeb3b8176077d9cc",
	"agent": "Chrome",
	"agentVersion": "73.0.3683.86",
	"maker": "Google",
	"os": "Windows",
	"osVersion": "10",
	"name": "bravo",
	"active": true,
	"lastLoggedIp": "203.0.113.20",
	"subscriberLocalActive": false,
	"createdAt": "2019-03-28 13:17:56",
	"lastLoggedAt": "2019-03-28 13:34:50"
}, {
	"id": 651317,
	"platform": "BROWSER",
	"uid": "4c9a98afaaa4440eb7bbf561d1331805",
	"agent": "Chrome",
	"maker": "Google",
	"os": "Windows",
	"name": "charlie laptop",
	"active": true,
	"lastLoggedIp": "203.0.113.10",
	"subscriberLocalActive": false,
	"createdAt": "2019-03-28 08:49:18",
	"lastLoggedAt": "2019-03-28 08:49:31"
}, {
	"id": 651314,
	"platform": "BROWSER",
	"uid": "df84d95f30723e544378a0637de508d4",
	"agent": "Chrome",
	"agentVersion": "73.0.3683.86",
	"maker": "Google",
	"os": "Windows",
	"osVersion": "10",
	"name": "delta",
	"active": true,
	"lastLoggedIp": "203.0.113.10",
	"subscriberLocalActive": false,
	"createdAt": "2019-03-27 13:44:58",
	"lastLoggedAt": "2019-03-28 14:05:32"
}]
"""
