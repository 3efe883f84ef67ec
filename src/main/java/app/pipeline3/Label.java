/*
 * Wraps a non-null string as an immutable TextProvider whose getters return it unchanged, with
 * equality and hashing based on the text alone. create, toString, equals and hashCode also write
 * shared static fields and call other singletons, so calling them changes global state. toString
 * in particular rewrites the TaskRunner's ticks and clock phase. It returns the result of
 * ByteStrings.decode on two empty arrays followed by the text.
 */
package app.pipeline3;

import app.core.Session;

import app.core.StringDecoder;

import app.render.TextProvider;

import kotlin.jvm.internal.Intrinsics;

import app.scripts.ScriptConfig;

import app.session.ActionQueue;

import app.session.Registry;

import app.session.StateController;

import app.session.TaskRunner;

import app.text.ByteStrings;

import app.util.Stats;

import app.util.TextDecoder;

public final class Label implements TextProvider {

  public static float scale;
  public static ScriptConfig config;
  public static StateController controller;
  public static ActionQueue queue;
  public static double ratio;
  public static int count;
  public static short mode;

  /**
   * Set once in the constructor, which throws rather than accept null.
   */
  private final String text;

  public Label(String text) {
    Intrinsics.checkNotNull(text, StringDecoder.decode(-3012919561789L));
    this.text = text;
  }

  /**
   * The flag is ignored; the stored text comes back as is.
   */
  public final String getText(boolean includeTags) {
    return text;
  }

  /**
   * All three arguments are ignored.
   */
  public final String getTextWith(boolean includeTags, boolean includePrefix, int scale) {
    return text;
  }

  /**
   * Builds a new Label from the argument, ignoring scale and this object; the static scale ends at
   * 28395.88 whatever came before.
   */
  public final Label create(String text, int scale) {
    Intrinsics.checkNotNull(text, TextDecoder.decode(""));
    Stats.touch();
    Label.scale = 278.78308F;
    Label.scale = 278.78308F + (float) (278.78308F * 585.5081782198016);
    Label label = new Label(text);
    config = ScriptConfig.getInstance();
    Label.scale = 322.88187F;
    Label.scale = 322.88187F + 28073;
    return label;
  }

  @Override
  public String toString() {
    Stats.touch();
    Label.scale = 872.25494F;
    Label.scale = 872.25494F + 930.2524F;
    byte[] encoded = {};
    config = ScriptConfig.getInstance();

    // Ticks become (phase minus ticks) times itself plus 19880, truncated to short. The clock
    // phase then becomes that value plus the old phase minus 24705.
    TaskRunner runner = TaskRunner.getInstance();
    short ticks = runner.ticks;
    Session clock = runner.clock;
    long phase = clock.phase;
    short adjusted = (short) (phase - ticks);
    runner.ticks = adjusted;
    runner.ticks = (short) (adjusted * (short) (adjusted + 19880));
    clock.phase = runner.ticks + phase;
    clock.phase = clock.phase - 24705;

    controller = StateController.getInstance();
    queue = ActionQueue.getInstance();
    Registry.refresh();
    String prefix = ByteStrings.decode(encoded, new byte[] {});
    Label.scale *= 490.1622F;
    String value = this.text;
    Label.scale -= 25784;
    ratio = 742.0547568536067;
    ratio = 742.0547568536067 + 27389;
    // The empty literal adds nothing, so the result is the prefix plus the text.
    String result = prefix + value + "";
    ratio += 1116;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // instanceof also rejects null.
    if (!(obj instanceof Label)) {
      return false;
    }

    Label other = (Label) obj;
    boolean same = Intrinsics.areEqual(this.text, other.text);
    // The static count is overwritten before the result is returned, so equals has side effects.
    Stats.touch();
    count = 24742;
    count = 24742 - 26605;

    if (!same) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash comes only from the text, matching equals; the static writes after it do not change
    // it.
    int hash = this.text.hashCode();
    config = ScriptConfig.getInstance();
    ratio = 537.7510408040952;
    ratio = (mode = 20943) - 537.7510408040952;
    return hash;
  }
}
