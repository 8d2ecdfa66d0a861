/*
 * Mutable holder of an id and a title; getText and getTitle both return the same title field, and
 * the no-argument constructor leaves both null.
 */
package unnamed;

public class TitledItem implements LoginHistory {

    public String title;
    public Long itemId;

    public TitledItem(Long id, String title) {
        this.itemId = id;
        this.title = title;
    }

    public TitledItem() {
    }

    public String getText() {
        return title;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
