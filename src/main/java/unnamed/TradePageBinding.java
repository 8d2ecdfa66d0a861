package unnamed;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.trade.view.StTradeTitleView;

/**
 * A trade page's binding as its title bar presenter (TradePageTitlePresenter) reads it: the page's
 * title bar with the account, connection state, settings and messages.
 */
public interface TradePageBinding extends ViewBinding {
  @NonNull
  StTradeTitleView getTitleView();
}
