package util;

import app.engine2.FlowRunner;

public interface NumUtils {

    FlowRunner.Matcher matcher(float weight);
}
