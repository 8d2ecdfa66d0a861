/*
 * Holds a fixed pair of a Kotlin Function1 transform and a ChartSettings, both copied from a
 * Builder at construction. The Builder's public fields can be assigned before the options are
 * built. The no-argument constructor uses a fresh Builder, which leaves transform null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChartOptions {
    public final Function1 transform;
    public final ChartSettings settings;

    public ChartOptions(Builder builder) {
        this.transform = builder.getTransform();
        this.settings = builder.getSettings();
    }

    public final Function1 getTransform() {
        return this.transform;
    }

    public final ChartSettings getSettings() {
        return this.settings;
    }

    public ChartOptions() {
        this(new Builder());
    }

    public static final class Builder {
        public Function1 transform;
        public ChartSettings settings = new ChartSettings(null, null, null, 7, null);

        public final Function1 getTransform() {
            return this.transform;
        }

        public final ChartSettings getSettings() {
            return this.settings;
        }
    }
}
