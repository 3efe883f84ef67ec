/*
 * Handles Page values for PageScreen by registering a FlushRoutine template for the screen as the
 * builder's start action; that routine later prepares the chunk order and maps pages to frames.
 * Afterwards it runs ScriptHooks.
 */
package app.scripts;

import app.audio.Mixer;
import app.cache.Cache;
import app.channel.Strings;
import app.config.Config;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.runtime.ScriptContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDialogLambda extends Lambda implements Function1 {
   public static Mixer mixer;
   public static Config config;
   public final PageScreen screen;

   public final void showDialog(ScriptContext builder, int code, float ratio) {
      Intrinsics.checkNotNullParameter(builder, Strings.decode(""));
      // FlushRoutine builds a new instance for each run, so one template with a null continuation
      // is enough.
      builder.onStart(new FlushRoutine(this.screen, null), (byte) 62, '=');
      mixer = Mixer.getInstance();
      config = Config.getInstance();
      Cache.getInstance();
      ScriptHooks.run();
   }

   public ShowDialogLambda(PageScreen screen) {
      super(1);
      this.screen = screen;
   }

   @Override
   public Object invoke(Object builder) {
      this.showDialog((ScriptContext) builder, 361, 0.9552201F);
      return Unit.INSTANCE;
   }
}
