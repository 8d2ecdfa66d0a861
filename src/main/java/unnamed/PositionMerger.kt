/*
 * Pairs each pointer change in an event with that pointer's state from the previous event and
 * returns the merged pointers keyed by id. The cache is the only state kept between merge calls,
 * so events must be merged in order; clear makes every pointer look new again. A pointer has a
 * cache entry only while it is down.
 */
package unnamed

internal class PositionMerger {
    /**
     * 缓存（跨事件）：key 为“指针 ID”，value 为 [Entry]，仅记录仍按下状态的指针。
     */
    private val cache = SparseMap<Entry>()

    /**
     * 清空缓存。
     */
    fun clear() {
        cache.clear()
    }

    /**
     * 处理单次事件：遍历每个输入指针。
     * 流程：
     * 1) 读取上一状态 → 上一事件时间 [Entry.startTime]、上一事件屏幕坐标 [Entry.endTime]（经 [time] 转换）
     *    与是否按下 [Entry.active]；无缓存时取当前指针的时间与坐标，按下状态为 false；
     * 2) 写入预合并指针到 map；
     * 3) 更新缓存：若按下→记录/更新 [Entry]，否则→移除条目。
     */
    fun merge(pointerEvent: PointerEvent, time: TimeConverter): PositionMergeResult {
        // 预合并指针集合
        val positionMergeResult = SparseMap<MergedPointer>(pointerEvent.changes.size)

        // 遍历每个指针：读旧状态 → 转换 endTime → 写入结果 → 更新缓存
        var count = 0
        while (count < pointerEvent.changes.size) {
            // If the same id appears twice in one changes list, the second change reads the entry
            // written by the first and replaces its merged pointer in the result.
            val pointerInputChange = pointerEvent.changes[count]
            // 1) 读旧状态（缓存）
            val cacheEntry: Entry? = cache.get(pointerInputChange.id)

            // With no cache entry the previous time falls back to the current uptime, the previous
            // position to the current position without conversion, and the previous down state to
            // false, so a pointer first seen while down reports active false.
            val startTime = cacheEntry?.startTime ?: pointerInputChange.uptime
            val isDown = cacheEntry?.active ?: false
            val endTime = cacheEntry?.endTime?.let { value: Long ->
                time.convert(
                    value
                )
            } ?: pointerInputChange.position


            // 2) 写入预合并指针
            positionMergeResult.put(
                pointerInputChange.id,
                MergedPointer(
                    id = pointerInputChange.id,
                    uptime = pointerInputChange.uptime,
                    position = pointerInputChange.position,
                    down = pointerInputChange.isDown,
                    pressure = pointerInputChange.pressure,
                    startTime = startTime,
                    endTime = endTime,
                    active = isDown,
                    consumed = false,
                    type = pointerInputChange.type,
                    historical = pointerInputChange.historical,
                    scrollDelta = pointerInputChange.scrollDelta,
                    originalPosition = pointerInputChange.originalPosition
                )
            )

            // 3) 更新缓存
            if (pointerInputChange.isDown) {
                // The stored endTime is this change's screen position, which the next merge passes
                // through time.convert; active is always true here because this branch runs only
                // when isDown.
                cache.put(
                    pointerInputChange.id,
                    Entry(
                        startTime = pointerInputChange.uptime,
                        endTime = pointerInputChange.positionOnScreen,
                        active = pointerInputChange.isDown,
                        type = pointerInputChange.type
                    )
                )
            } else {
                // Once removed, the next event for this id is treated as having no history.
                cache.remove(pointerInputChange.id)
            }
            count++
        }
        // The merged map is returned beside the untouched input event; every merged pointer starts
        // with consumed set to false.
        return PositionMergeResult(
            positionMergedEvent = pointerEvent,
            positionMergePointers = positionMergeResult
        )
    }

    /**
     * 单个指针的预合并信息（跨事件缓存）。
     * - startTime: 上一个事件的时间；
     * - endTime: 上一个事件的屏幕坐标；
     * - active: 当前指针是否处于按下状态；
     * - type: 上一个事件的指针类型。
     */
    internal class Entry(
        val startTime: Long,
        val endTime: Long,
        val active: Boolean,
        val type: Int
    )
}
