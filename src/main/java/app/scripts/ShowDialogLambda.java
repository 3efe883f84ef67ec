package app.scripts;

import app.audio.Mixer;
import app.cache.Cache;
import app.channel.Strings;
import app.config.Config;
import app.intrinsics.Checks;
import app.intrinsics.LambdaBase;
import app.runtime.ScreenBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDialogLambda extends LambdaBase implements Function1 {
   public static Mixer mixer;
   public static Config config;
   public final PageScreen screen;

   public final void showDialog(ScreenBuilder builder, int code, float ratio) {
      Checks.checkParameter(builder, Strings.decode(""));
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
      this.showDialog((ScreenBuilder) builder, 361, 0.9552201F);
      return Unit.INSTANCE;
   }
}
