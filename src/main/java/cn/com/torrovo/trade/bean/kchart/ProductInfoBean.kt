package cn.com.torrovo.trade.bean.kchart

/**
 * Trading attributes of a symbol as the K-line screen loads them (no caller reads a field yet).
 */
class ProductInfoBean
