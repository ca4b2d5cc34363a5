/*
 * Dagger factory that builds a TemplateIdStore from the application context. Each get asks the
 * context provider for a context and passes it to newInstance, which calls the constructor. The
 * singleton scope in the annotations is applied by whatever wraps this factory, so each get here
 * returns a new store.
 */
package com.bramerel.edit.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class TemplateIdStore_Factory implements Factory<TemplateIdStore> {
    private final Provider<Context> contextProvider;

    public TemplateIdStore_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    // Adapts a javax.inject provider to Dagger's own Provider type, so both kinds of provider can
    // build the factory.
    public static TemplateIdStore_Factory create(javax.inject.Provider<Context> provider) {
        return new TemplateIdStore_Factory(Providers.asDaggerProvider(provider));
    }

    public static TemplateIdStore_Factory create(Provider<Context> provider) {
        return new TemplateIdStore_Factory(provider);
    }

    // Static so generated code can build the store with an explicit context and no factory.
    public static TemplateIdStore newInstance(Context context) {
        return new TemplateIdStore(context);
    }

    @Override
    public TemplateIdStore get() {
        return newInstance(this.contextProvider.get());
    }
}
