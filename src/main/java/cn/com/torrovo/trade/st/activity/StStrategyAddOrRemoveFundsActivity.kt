package cn.com.torrovo.trade.st.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Adds funds to a copy or removes funds from it ("SOURCE_TYPE" "ADD" or "REMOVE"; the copy as
 * "data_strategy", its minimum as "strategy_min_follow_amount"). Only the screen: its form is not
 * in the build.
 */
class StStrategyAddOrRemoveFundsActivity : AppCompatActivity()
