/*
 * Declares the node and cursor accessors that the proxy implements and its static helpers call
 * through casts.
 */
package io.realm;

public interface com_solvonia_app_model_data_FeedItemEdgeRealmProxyInterface {
    public com.solvonia.app.model.data.FeedItem realmGet$node();
    public void realmSet$node(com.solvonia.app.model.data.FeedItem value);
    public String realmGet$cursor();
    public void realmSet$cursor(String value);
}
