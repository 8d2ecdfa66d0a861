package cn.com.torrovo.trade.activity

import cn.com.torrovo.trade.model.PositionDetailsViewModel
import unnamed.ActivityPositionDetailsBinding

/**
 * One open position, opened with its number under "param_order_number": its figures, live profit,
 * and its close and edit actions (PositionDetailsActivityMain).
 */
class PositionDetailsActivity : PositionDetailsActivityMain<ActivityPositionDetailsBinding, PositionDetailsViewModel>()
