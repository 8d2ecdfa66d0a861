/*
 * Forms a tree of chart parts in which a parent pushes shared view state (index range, visible and
 * max counts, scroll, translation, zoom, scale, spacing, enabled and interactive flags) down to
 * every descendant through recursive setters. Children live in a list whose add methods remove the
 * element first, so adding a child again moves it. Attachment goes through attachToChart: a part
 * without a chart view is marked pending and is registered later by setChartView, which then hands
 * the same view to each child. Drawing, touch and scaling calls also walk the tree, and indicator
 * children are drawn in a separate pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.MotionEvent;

import cn.com.torrovo.common.view.kchart.views.ChartViewImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChartComponent {
   /**
    * Changes only when setVisibleCount is called with updateInitial true, so it can differ from
    * visibleCount after calls made with false.
    */
   public int initialVisibleCount;
   public int maxCount;
   public int zoomLevel;
   /**
    * Only the two add overloads of this list are changed; remove, addAll and the other methods
    * keep plain ArrayList behaviour.
    */
   public List<ChartComponent> children;
   public boolean interactive;
   public int[] defaultColors;
   /**
    * Kept at 0 or above when set through setSelectedIndex, which clamps negative values.
    */
   public int selectedIndex;
   public int endIndex;
   public int startIndex;
   public float translateX;
   public float translateY;
   public List dataList;
   public float scrollOffset;
   public int visibleCount;
   public boolean enabled;
   public IParentComponent parent;
   public Context context;
   /**
    * Set when attachToChart runs before a chart view exists; setChartView clears it once and
    * completes the attach.
    */
   public boolean attachPending;
   public currentIndexChange currentIndexChange;
   public ChartViewImp chartView;
   public Map extras;
   public List<ChartComponent> pendingChildren;
   /**
    * Stays 0 until setScaleFactor is called, because the constructor does not set it; scrollOffset
    * likewise starts at 0.
    */
   public float scaleFactor;
   public float spacingStart;
   public float spacingTop;

   public interface currentIndexChange {
      float[] change(int i, int i2, int i3);
   }

   public ChartComponent(Context context) {
      this.parent = null;
      this.children = null;
      this.dataList = new ArrayList();
      this.spacingStart = 0.0f;
      this.spacingTop = 0.0f;
      this.startIndex = 0;
      this.endIndex = 0;
      this.translateX = 0.0f;
      this.translateY = 0.0f;
      this.enabled = true;
      this.interactive = true;
      this.currentIndexChange = null;
      this.selectedIndex = 0;
      this.defaultColors = new int[]{-1, -1, -1};
      this.extras = new HashMap();
      this.pendingChildren = new ArrayList();
      this.zoomLevel = 1;
      this.maxCount = 10;
      this.visibleCount = 10;
      this.initialVisibleCount = 10;
      // The application context does not keep a passed-in activity alive; dpToPx and spToPx read
      // their display metrics from it.
      this.context = context.getApplicationContext();
      
      // Adding a child that is already present moves it instead of duplicating it.
      children = new ArrayList<ChartComponent>() {
         @Override
         public void add(int index, ChartComponent element) {
            insertUnique(index, element);
         }
         
         private void insertUnique(int index, ChartComponent child) {
            // The index is applied to the list after removal, e.g. with [A, B, C], add(1, A) gives
            // [B, A, C], and add(3, A) throws IndexOutOfBoundsException because only two elements
            // remain.
            remove(child);
            super.add(index, child);
         }
         
         public boolean addUnique(ChartComponent child) {
            remove(child);
            return super.add(child);
         }
         
         @Override
         public boolean add(ChartComponent child) {
            return addUnique(child);
         }
      };
   }

   /**
    * Writes the value here and then recursively into each descendant, so one call on the root
    * reaches the whole tree; the other propagating setters follow the same pattern.
    */
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setEnabled(enabled);
      }
   }

   /**
    * The pending attach runs before the view is passed down, so this part registers ahead of its
    * children. Passing null while pending clears the flag, and attachToChart then sets it again.
    */
   public void setChartView(ChartViewImp chartView) {
      this.chartView = chartView;
      if (this.attachPending) {
         this.attachPending = false;
         attachToChart();
      }
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setChartView(this.chartView);
      }
   }

   /**
    * Only stores the link: it does not add this part to the parent's children or copy any state.
    * syncWithParent also needs the parent to be a ChartComponent.
    */
   public void setParentComponent(IParentComponent iParentComponent) {
      this.parent = iParentComponent;
   }

   public ChartViewImp getChartView() {
      return this.chartView;
   }

   public void setSpacingStart(float f) {
      this.spacingStart = f;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setSpacingStart(this.spacingStart);
      }
   }

   public List<ChartComponent> getChildren() {
      return this.children;
   }

   public List getDataList() {
      return this.dataList;
   }

   public void setStartIndex(int i) {
      this.startIndex = i;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setStartIndex(this.startIndex);
      }
   }

   public void setEndIndex(int i) {
      this.endIndex = i;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setEndIndex(this.endIndex);
      }
   }

   public void setSpacingTop(float f) {
      this.spacingTop = f;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setSpacingTop(this.spacingTop);
      }
   }

   public void setDataList(List list) {
      this.dataList = list;
   }

   /**
    * A null list counts as 0 items, since setDataList accepts null.
    */
   public int getDataCount() {
      return this.dataList == null ? 0 : this.dataList.size();
   }

   /**
    * Records the count as the initial one as well, e.g. 30 sets both visibleCount and
    * initialVisibleCount to 30.
    */
   public void setVisibleCountWithDefault(int visibleCount) {
      setVisibleCount(visibleCount, true);
   }

   public int getVisibleCount() {
      return this.visibleCount;
   }

   /**
    * After setVisibleCountWithDefault(30) and then setVisibleCount(50, false), getVisibleCount
    * returns 50 and getInitialVisibleCount returns 30. Children receive the flag unchanged.
    */
   public void setVisibleCount(int visibleCount, boolean updateInitial) {
      this.visibleCount = visibleCount;
      if (updateInitial) {
         this.initialVisibleCount = visibleCount;
      }
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setVisibleCount(visibleCount, updateInitial);
      }
   }

   public void setSelectedIndex(int selectedIndex) {
      // Negative input clamps to 0, e.g. -3 becomes 0, and children receive the clamped value. No
      // upper bound against the data size is applied.
      this.selectedIndex = Math.max(selectedIndex, 0);
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setSelectedIndex(this.selectedIndex);
      }
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   public final void setCurrentIndexChangeListener(currentIndexChange listener) {
      this.currentIndexChange = listener;
   }

   public void setScaleFactor(float f) {
      this.scaleFactor = f;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setScaleFactor(this.scaleFactor);
      }
   }

   public float getScaleFactor() {
      return this.scaleFactor;
   }

   public void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setMaxCount(maxCount);
      }
   }

   public int getMaxCount() {
      return this.maxCount;
   }

   public void setScrollOffset(float scrollOffset) {
      this.scrollOffset = scrollOffset;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setScrollOffset(this.scrollOffset);
      }
   }

   public float getScrollOffset() {
      return this.scrollOffset;
   }

   public void setZoomLevel(int zoomLevel) {
      this.zoomLevel = zoomLevel;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setZoomLevel(zoomLevel);
      }
   }

   public int getZoomLevel() {
      return this.zoomLevel;
   }

   public void setInteractive(boolean interactive) {
      this.interactive = interactive;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setInteractive(this.interactive);
      }
   }

   public float dpToPx(float dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, which scales by display density, e.g. 8 dp at
      // density 2.0 gives 16 px.
      return TypedValue.applyDimension(1, dp, this.context.getResources().getDisplayMetrics());
   }

   public float spToPx(float f) {
      // Unit 2 is COMPLEX_UNIT_SP, which also applies the user's font scale.
      return TypedValue.applyDimension(2, f, this.context.getResources().getDisplayMetrics());
   }

   public int getInitialVisibleCount() {
      return this.initialVisibleCount;
   }

   public void setTranslateX(float translateX) {
      this.translateX = translateX;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setTranslateX(this.translateX);
      }
   }

   public void setTranslateY(float translateY) {
      this.translateY = translateY;
      Iterator it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).setTranslateY(this.translateY);
      }
   }

   /**
    * The base versions of measureItem, getMinimumScale and getOffsets return fixed zeros and
    * ignore their arguments.
    */
   public float measureItem(int index, int defaultValue) {
      return 0.0f;
   }

   public float getMinimumScale() {
      return 0.0f;
   }

   public float getTranslateX() {
      return this.translateX;
   }

   public float getTranslateY() {
      return this.translateY;
   }

   /**
    * The event is not consumed here; each child receives the same event object in list order.
    */
   public void dispatchTouchDown(MotionEvent event) {
      Iterator<ChartComponent> it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).dispatchTouchDown(event);
      }
   }

   public boolean isInteractive() {
      return this.interactive;
   }

   public void dispatchTouchUp(MotionEvent event) {
      Iterator<ChartComponent> it = getChildren().iterator();
      while (it.hasNext()) {
         ((ChartComponent) it.next()).dispatchTouchUp(event);
      }
   }

   public void syncWithParent() {
      // The cast throws ClassCastException if the parent is not a ChartComponent. A null parent
      // casts without error and skips the sync. The parent then spreads the selection to all its
      // children, siblings included.
      ChartComponent parentComponent = (ChartComponent) this.parent;
      if (parentComponent != null) {
         parentComponent.setSelectedIndex(this.selectedIndex);
         this.parent.syncInitialVisibleCount(this.initialVisibleCount);
      }
   }

   public void addChild(ChartComponent chartComponent) {
      // Goes through the list's overridden add, so a child that is already present moves to the
      // end.
      this.children.add(chartComponent);
   }

   public void removeChild(ChartComponent chartComponent) {
      // Leaves the child's parent link and chart view as they are.
      this.children.remove(chartComponent);
   }

   public void attachToChart() {
      // Parts implementing IContainer are never registered and drop any pending flag; any other
      // part registers at once when it has a chart view.
      if (this instanceof IContainer) {
         this.attachPending = false;
      } else if (this.chartView != null) {
         this.chartView.registerComponent(this);
      } else {
         // Attached once a chart view is set.
         this.attachPending = true;
      }
   }

   public float[] getOffsets() {
      return new float[]{0.0f, 0.0f};
   }

   /**
    * The base version draws nothing itself and recurses only into non-indicator children, leaving
    * indicator subtrees to drawIndicatorChildren.
    */
   public void drawChildren(Canvas canvas) {
      for (ChartComponent child : this.children) {
         if (!(child instanceof IndicatorComponent)) {
            child.drawChildren(canvas);
         }
      }
   }

   /**
    * Final, so subclasses cannot change the split. It calls drawChildren on direct indicator
    * children only, and those calls skip their own indicator children.
    */
   public final void drawIndicatorChildren(Canvas canvas) {
      for (ChartComponent child : this.children) {
         if (child instanceof IndicatorComponent) {
            child.drawChildren(canvas);
         }
      }
   }

   /**
    * Forwards the scale recursively without storing it, so scaleFactor stays unchanged.
    */
   public void scaleChildren(float scale) {
      for (ChartComponent child : getChildren()) {
         child.scaleChildren(scale);
      }
   }
}
