/*
 * Returns MmkvDb.getInstance() each time this singleton function object is invoked.
 */
package cn.com.valbenia

import cn.com.valbenia.util.MmkvDb

internal object MmkvDbProvider : () -> MmkvDb {
    override fun invoke() = MmkvDb.getInstance()
}
