/*
 * A list of SocketSymbolData, usable wherever an ArrayList is expected.
 */
package cn.com.valbenia.common.socket.data

class MarketsData : ArrayList<SocketSymbolData>() {
}
