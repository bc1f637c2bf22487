package com.github.kittinunf.fuel.a

import com.github.kittinunf.fuel.core.DefaultEnvironment
import com.github.kittinunf.fuel.core.Environment

fun createEnvironment(): Environment = try {
  // Loaded by name so this module compiles without the Android class.
  Class.forName("com.github.kittinunf.fuel.android.util.AndroidEnvironment").newInstance() as Environment
} catch (e: ClassNotFoundException) {
  // There's no android environment available, probably not android build
  // so let's use the default
  DefaultEnvironment()
}
