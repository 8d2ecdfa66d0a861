package unnamed

import org.greenrobot.eventbus.Subscribe

/** The bus subscription annotation, under the name the newer screens mark their handlers with. */
typealias EventSubscribe = Subscribe
