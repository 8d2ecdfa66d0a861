/*
 * Describes one profile function entry by icon, skip flag, name and flag.
 */
package cn.com.valbenia.profile.bean

class ProfileFunctionData(var iconUrl: Int,
                          var skipFlag: Int,
                          var name: String,
                          var flagUrl: Int) {

    /**
     * Leaves flagUrl at 0.
     */
    constructor(iconUrl: Int,
                skipFlag: Int,
                name: String) : this(iconUrl, skipFlag, name, 0)
}
