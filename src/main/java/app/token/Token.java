/*
 * A stateless token type; create returns a new instance per call.
 */
package app.token;

public class Token {

    public static Token create() {
        return new Token();
    }
}
