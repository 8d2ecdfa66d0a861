// Stand-in for the K-line drawing tools (com.upex.common.drawTools): not served by the registry; only the members this app calls.
package com.upex.common.drawTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the finished drawings of each symbol, so every DrawView given this manager shows them. */
public class DrawDataManager {
    private final Map<String, List<LineDrawView>> drawings = new HashMap<>();

    List<LineDrawView> drawingsOf(String pairName) {
        List<LineDrawView> list = drawings.get(pairName);
        if (list == null) {
            list = new ArrayList<>();
            drawings.put(pairName, list);
        }
        return list;
    }
}
