/*
 * Works out which actions a programme or channel can offer: recording on a set-top box, cloud
 * recording, reminders, live playback and favourites. Most checks look up the channel through the
 * channel repository and return false for a null uuid or a failed lookup. getProgramme and
 * getChannel instead report failures through Result. findRecordingIdAndRecordingDevice builds on
 * getRecordingDevices and fetches recordings one device at a time. The class holds no state beyond
 * the injected repositories and services.
 */
package co.dalmelor.ott.service.moreOptions.service

import co.dalmelor.ott.interactor.moreOptions.RecordingDevice
import co.dalmelor.ott.interactor.moreOptions.RecordingIdWithRecordingDevice
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.device.devices.DevicesRepository
import co.dalmelor.ott.repository.programme.repository.ProgrammeRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.model.Recording
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.notification.NotificationsService
import co.dalmelor.ott.service.npvr.NpvrRecordingsService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime

class MoreOptionsProviderServiceImpl(
        private val recordersRepository: StbRecordersRepository,
        private val programmeRepository: ProgrammeRepository,
        private val notificationsService: NotificationsService,
        private val channelRepository: ChannelRepository,
        private val devicesWithLocalNamesRepository: DevicesRepository,
        private val npvrRecordingsService: NpvrRecordingsService
) : MoreOptionsProviderService {

    override suspend fun canRecordOnDevice(programme: Programme?): Boolean {
        // Only future or ongoing programmes qualify. A null programme gives false, because null
        // equals neither value.
        return programme?.locationInTime == ProgrammeLocationInTime.FUTURE ||
                programme?.locationInTime == ProgrammeLocationInTime.ONGOING
    }

    override suspend fun getRecordingDevices(channelUuid: String?): List<RecordingDevice> {
        // If the repository fails, the result is an empty device list rather than an error.
        // channelUuid is not used in this method.
        val recorders = devicesWithLocalNamesRepository.getRecordersWithLocalNames().getOrDefault(emptyList())
        // Only recorders with remoteDvrFlag set are offered. A null or blank name falls back to
        // the stbId: a name of "  " with stbId "A1" yields the name "A1".
        return recorders.filter { it.remoteDvrFlag }.map {
            RecordingDevice(
                    stbId = it.stbId,
                    name = it.name?.takeIf { name -> name.isNotBlank() } ?:it.stbId
            )
        }
    }

    private suspend fun getRecordingsForRecorder(recorderIds: List<String>): List<Recording> {
        // getOrThrow rethrows a repository failure. A failure for any device therefore ends
        // findRecordingIdAndRecordingDevice with that exception instead of skipping the device.
        return recordersRepository.getRecordings(recorderIds).getOrThrow()
    }

    override suspend fun findRecordingIdAndRecordingDevice(programmeUuid: String?, channelUuid: String?): List<RecordingIdWithRecordingDevice> {
        val result = mutableListOf<RecordingIdWithRecordingDevice>()
        val recordingDevices = getRecordingDevices(channelUuid)
        // Issues one recordings request per device, in device order, and keeps only recordings for
        // the requested programme.
        recordingDevices.forEach { device ->
            val recordingsForRecorder = getRecordingsForRecorder(listOf(device.stbId))
                    .filter { it.programmeUuid == programmeUuid }
            result.addAll(
                recordingsForRecorder.map {
                    RecordingIdWithRecordingDevice(it.recordingId, device)
                }
            )
            // Adds an entry with a null recordingId when the accumulated result has no entry whose
            // deviceLocalName equals this device's name. The check runs against the whole list
            // built so far, not only this device's recordings.
            if(result.none { it.deviceLocalName == device.name }) {
                result.add(RecordingIdWithRecordingDevice(recordingId = null, recordingDevice = device))
            }
        }
        return result
    }

    override suspend fun isCloudRecordingAvailable(programme: Programme?, channelUuid: String?): Boolean {
        if (channelUuid == null) return false
        // The programme is not consulted. A failed channel lookup hands null to canRecord.
        return npvrRecordingsService.canRecord(channelRepository.getChannel(channelUuid).getOrNull())
    }

    override suspend fun isCloudRecordingRecorded(programme: Programme?): Boolean {
        return programme != null && npvrRecordingsService.isRecorded(programme.uuid)
    }

    override suspend fun findReminder(programmeUuid: String?): Int? {
        // Uses the id of the first programme notification whose productUuid matches. A failed
        // listing or no match gives null.
        return notificationsService.listNotifications(ProductType.PROGRAM).getOrNull()?.firstOrNull {
            it.productUuid == programmeUuid
        }?.id?.toInt()
    }

    override suspend fun canPlayLive(channelUuid: String?): Boolean {
        return isChannelAvailable(channelUuid)
    }

    override suspend fun canPlayProgramme(programme: Programme?, channelUuid: String?): Boolean {
        return true
    }

    private suspend fun isChannelAvailable(channelUuid: String?): Boolean {
        if (channelUuid == null) return false
        // A missing channel or a failed lookup counts as unavailable.
        return channelRepository.getChannel(channelUuid).getOrNull()?.isAvailable() ?: false
    }

    override suspend fun getProgramme(programmeUuid: String?): Result<Programme> {
        // A null uuid returns a failed Result with NoSuchElementException without calling the
        // repository.
        return programmeRepository.getProgramme(programmeUuid ?: return Result.failure(NoSuchElementException()))
    }

    override suspend fun getChannel(channelUuid: String): Result<Channel> {
        // mapCatching turns a successful but null channel into a failure whose message is the
        // uuid. A failure from the repository passes through unchanged.
        return channelRepository.getChannel(channelUuid).mapCatching { it ?: throw NoSuchElementException(channelUuid) }
    }

    override suspend fun isFavourite(channelUuid: String?): Boolean {
        if (channelUuid == null) return false
        // False both for a null uuid and for a failed channel lookup.
        return channelRepository.getChannel(channelUuid).getOrNull()?.isFavourited() ?: false
    }
}
