/*
 * Nullable holder for a HomeFinData list; the no-argument constructor leaves obj null until it is
 * assigned.
 */
package cn.com.valbenia.home.bean.home

class HomeManagerFinsBean {
    var obj: List<HomeFinData>? = null

    constructor()

    constructor(obj: List<HomeFinData>) {
        this.obj = obj
    }
}
