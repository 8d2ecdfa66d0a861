package cn.com.torrovo.data.pricealtert

class ProduceAlterSymbolListData
