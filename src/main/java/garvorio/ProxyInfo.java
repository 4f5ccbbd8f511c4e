/*
 * Immutable holder: the four fields are final and set together in the constructor.
 */
package garvorio;

/**
 * The proxy of the preferred access point.
 */
class ProxyInfo {

    final String host;

    final int port;

    final String user;

    final String password;

    ProxyInfo(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }
}
