/*
 * Receives a url and size from RequestThread on that thread; an empty url and 0 mean the request
 * failed.
 */
package garvorio;

public interface ResultCallback {

    void onResult(String url, int size);

}
