package cn.com.torrovo.page.notice.viewmodel

import cn.com.torrovo.common.mvvm.base.BaseViewModel

/**
 * Shared by the message tabs of one screen (each NoticeFragment takes it from the activity's store):
 * a tab posts DataEvent("READ", its type) when one of its messages is read, and every tab marks all
 * its rows read on a "READ_ALL" event.
 */
class NoticeViewModel : BaseViewModel()
