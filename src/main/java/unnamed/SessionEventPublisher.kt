/*
 * Sends each session event through a transport fetched from the provider on every publish call,
 * with the event encoded as JSON bytes.
 */
package unnamed

class SessionEventPublisher(
    private val transportProvider: Bs2<EventTransportFactory>,
) : EventPublisher {


    /**
     * The transport is requested by name with JSON encoding, and encode is used as its payload
     * transformer.
     */
    override fun publish(message: SessionEvent) {
        transportProvider.get()
            .getTransport(
                "FIREBASE_APPQUALITY_SESSION",
                SessionEvent::class.java, PayloadEncoding.of("json")
            ) { event ->
                encode(event)
            }
            .send(TransportEvent.of(message))
    }

    fun encode(value: SessionEvent): ByteArray {
        val jsonEvent = SessionEventSerializer.getDataEncoder().encode(value)
        "Session Event: $jsonEvent"
        // Kotlin's toByteArray defaults to UTF-8.
        return jsonEvent.toByteArray()
    }

    companion object
}
