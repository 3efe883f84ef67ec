/*
 * Lazily created shared holder whose current method returns the Interpreter singleton rather than
 * any stored state.
 */
package app.pipeline3;

public class StateHolder {

  public static StateHolder instance;

  public static StateHolder getInstance() {
    if (instance == null) {
      instance = new StateHolder();
    }
    return instance;
  }

  public app.engine.Interpreter current() {
    return app.engine.Interpreter.getInstance();
  }
}
