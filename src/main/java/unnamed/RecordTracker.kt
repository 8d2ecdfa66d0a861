package unnamed

import org.json.JSONObject

/** Reports a pick in the symbol search's lists: the text searched, the symbol, its group, its row (from 1) and the list type. */
class RecordTracker {

    fun track(searchKey: String, symbol: String, groupName: String, position: Int, type: String) {
        val json = JSONObject()
        json.put("search_key", searchKey)
        json.put("symbol_name", symbol)
        json.put("module_name", groupName)
        json.put("symbol_rank", position + 1)
        json.put("type", type)
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_SearchSymbol_Click", json)
    }

    fun record(searchKey: String, symbol: String, groupName: String, position: Int, type: String) =
        track(searchKey, symbol, groupName, position, type)
}
