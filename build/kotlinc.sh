#!/usr/bin/env bash
# Compiles the app's Kotlin files into target/kotlin-classes, then copies them to target/classes for javac.
# $1: the compile class path. Source roots: src/main/java, the generated R, and the stand-ins (not the server).
set -euo pipefail
roots=(src/main/java target/generated-sources/r)
for d in stubs/*; do [ "$d" = stubs/server ] || roots+=("$d"); done
rm -rf target/kotlin-classes
java -cp 'target/kotlinc/*' org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -module-name jkzhaopin -d target/kotlin-classes -cp "$1" "${roots[@]}"
cp -r target/kotlin-classes/. target/classes/
