/*
 * Class with no members, so its instances are equal only to themselves.
 */
package cn.com.torrovo.data.init

class CollectDataObj
