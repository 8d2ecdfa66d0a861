/*
 * Handles the end of a switch animation on a SwitchButtonMain: it runs the optional callback, puts
 * the animation state machine back into its no-animation state, clears the current animator, and
 * then commits any pending check state.
 */
package cn.com.torrovo.util.widget

import android.animation.Animator
import cn.com.torrovo.util.widget.SwitchButtonMain.CheckState

class AnimEndListener(
    private val endCallback: (() -> Unit)?,
    private val switchButton: SwitchButtonMain
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        //动画结束回调
        endCallback?.invoke()
        //更新动画状态为无动画
        switchButton.animStateMachine.transitionTo(switchButton.noneAnimState)
        switchButton.animHelper.setCurrentAnimator(null)

        //检查是否需要更新状态
        if (switchButton.checkState != switchButton.animStateMachine.targetCheckState()) {
            switchButton.checkState = switchButton.animStateMachine.targetCheckState()
            //在动画结束的时候更新SwitchButton的规范状态
            if (switchButton.checkState == CheckState.Loading) {
                switchButton.onLoadingListener?.invoke()
            } else {
                switchButton.onCheckedChangeListener?.invoke(CheckState.True == switchButton.checkState)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
