package unnamed;

/**
 * Accessors of the RealmString text, implemented by the model and by its Realm proxy.
 */
public interface RealmStringAccessor {
    String getText();

    void setText(String text);
}
