// Stand-in for the outside trash/memory engine SDK: the engine's start-up settings.
package com.cyroza.engine.trash;

import android.content.Context;

public class AVLTurbojetConfig {

    final Context context;
    final AVLIdParams idParams;

    private AVLTurbojetConfig(Builder builder) {
        context = builder.context;
        idParams = builder.idParams;
    }

    public static class Builder {
        private final Context context;
        private AVLIdParams idParams;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIdParams(AVLIdParams idParams) {
            this.idParams = idParams;
            return this;
        }

        public AVLTurbojetConfig build() {
            return new AVLTurbojetConfig(this);
        }
    }
}
