package cn.com.torrovo.common.event

import java.io.Serializable

/**
 * The body of the trade socket's 1013 notice (KYC data synchronisation), posted on as the
 * "socket_kyc_data_synchronization" event.
 */
class KycSyncData : Serializable
