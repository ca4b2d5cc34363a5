/*
 * Declares the members-injection entry point for EditorApplication; @InstallIn attaches it to
 * SingletonComponent, and SingletonC below implements it.
 */
package com.bramerel.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = EditorApplication.class
)
@GeneratedEntryPoint
public interface EditorApplication_GeneratedInjector {
  void injectEditorApplication(EditorApplication editorApplication);
}
