/*
 * Declares an empty class with no properties and no body.
 */
package cn.com.torrovo.data.discover

class FxStreetBaseData
