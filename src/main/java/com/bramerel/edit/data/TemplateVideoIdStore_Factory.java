/*
 * Dagger factory for TemplateVideoIdStore that works the same way as the template id factory. get
 * fetches a context from the injected application-context provider and constructs a fresh store
 * through newInstance. Singleton reuse is left to the scoped provider that wraps this factory, so
 * calling get twice yields two stores.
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
public final class TemplateVideoIdStore_Factory implements Factory<TemplateVideoIdStore> {
    private final Provider<Context> contextProvider;

    public TemplateVideoIdStore_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    // Converts a javax.inject provider to Dagger's Provider before delegating to the constructor.
    public static TemplateVideoIdStore_Factory create(javax.inject.Provider<Context> provider) {
        return new TemplateVideoIdStore_Factory(Providers.asDaggerProvider(provider));
    }

    public static TemplateVideoIdStore_Factory create(Provider<Context> provider) {
        return new TemplateVideoIdStore_Factory(provider);
    }

    // Static entry that builds the store directly from a given context.
    public static TemplateVideoIdStore newInstance(Context context) {
        return new TemplateVideoIdStore(context);
    }

    @Override
    public TemplateVideoIdStore get() {
        return newInstance(this.contextProvider.get());
    }
}
