/*
 * Marks a type that exposes a Metadata value.
 */
package co.dalmelor.ott.service.vod.model

interface HasMetadata {
    val metadata: Metadata
}
