/*
 * Layout element whose measure method turns the measurables and the packed long constraints into a
 * MeasureResult. The four intrinsic-size methods default to the shared
 * IntrinsicMeasureSupport.DefaultImpls helpers, so implementers only have to supply measure.
 */
package unnamed;

public interface MeasurePolicy extends UiModifier.Element {
    MeasureResult measure(MeasureScope scope, MeasurableList measurables, long constraints);

    // intrinsicHeight / intrinsicWidth methods
    default int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        // Passes this policy itself to the helper so it can work out intrinsics from this policy's
        // own measure logic.
        return IntrinsicMeasureSupport.DefaultImpls.minIntrinsicHeight(this, scope, measurable, height);
    }

    default int minIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return IntrinsicMeasureSupport.DefaultImpls.minIntrinsicWidth(this, scope, measurable, width);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        return IntrinsicMeasureSupport.DefaultImpls.maxIntrinsicHeight(this, scope, measurable, height);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        return IntrinsicMeasureSupport.DefaultImpls.maxIntrinsicWidth(this, scope, measurable, width);
    }
}
