package cn.com.torrovo.trade.viewmodel

import cn.com.torrovo.data.init.ShareOrderData

/**
 * What the close confirmation shows and sends: the position and the lots to close.
 */
data class ClosePositionConfirmData(val data: ShareOrderData?, val closeVolume: String?)
