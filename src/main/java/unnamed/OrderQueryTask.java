/*
 * Wraps an order query as a Callable: call() first makes sure the owner's repository is
 * initialized, then returns what its API's queryOrders gives for the symbol, period and type fixed
 * at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class OrderQueryTask implements Callable<Object> {
    public final String symbol;
    public final String period;
    public final String type;
    public final OrderModule owner;

    public OrderQueryTask(OrderModule owner, String symbol, String period, String type) {
        this.symbol = symbol;
        this.period = period;
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        OrderModule.getRepository(owner).ensureInitialized();
        return OrderModule.getRepository(owner).getApi().queryOrders(symbol, period, type);
    }
}
