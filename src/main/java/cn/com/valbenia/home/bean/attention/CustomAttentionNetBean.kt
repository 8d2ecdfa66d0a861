package cn.com.valbenia.home.bean.attention

/**
 * The pending change of the custom attention lists: updateType 0 deletes the top row at
 * updatePosition, 1 adds the bottom row at updatePosition, 2 moves (moveFromIndex to moveToIndex).
 */
class CustomAttentionNetBean {
    var updateType: Int = 0
    var updatePosition: Int = 0
    var moveFromIndex: Int = 0
    var moveToIndex: Int = 0
}
