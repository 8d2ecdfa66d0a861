package cn.com.valbenia.common

/**
 * The obj of a ProductData answer. No code reads its members.
 */
class Obj
