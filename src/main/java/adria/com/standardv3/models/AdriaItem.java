/*
 * Generic holder that pairs any object with an int type tag. The constructor sets only the object,
 * so type stays 0 until setType is called.
 */
package adria.com.standardv3.models;

public class AdriaItem<T> {
    public T item;
    public int type;
    public AdriaItem(T t) {
        this.item = t;
    }
    public T getObject() {
        return item;
    }
    public int getType() {
        return type;
    }
    public void setObject(T t) {
        this.item = t;
    }
    public void setType(int type) {
        this.type = type;
    }
}
