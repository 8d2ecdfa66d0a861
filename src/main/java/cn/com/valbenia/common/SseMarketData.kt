/*
 * Keeps a list of Tick values in which every override shown only calls the ArrayList version, so
 * it behaves exactly like a plain ArrayList.
 */
package cn.com.valbenia.common

import java.util.ArrayList

class SseMarketData:ArrayList<Tick>() {

    override val size:Int
        get(){
            return super.size
        }

    override fun contains(element: Tick): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Tick): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Tick): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal to the argument and returns false if none matches, unlike
     * removeAt below, which removes by position.
     */
    override fun remove(element: Tick): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Tick {
        return super.removeAt(index)
    }
}
