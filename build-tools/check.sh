#!/usr/bin/env bash
# Development aid: compiles the whole tree (resources, Kotlin, then Java) and prints the compiler errors.
# Concurrent runs wait for each other. If Kotlin fails, javac still runs over the Java files for their errors.
set -u
cd "$(dirname "$0")/.."
exec 9>/tmp/magnifier-check.lock
flock 9
out=/tmp/magnifier-check.$$.log
mvn -o -B compile > "$out" 2>&1
rc=$?
if [ $rc -ne 0 ] && grep -q 'kotlin-maven-plugin' "$out" && ! grep -q 'maven-compiler-plugin' "$out"; then
  if [ -f target/cp.txt ]; then
    mkdir -p /tmp/javac-out.$$
    find src/main/java stubs target/generated-sources/r -name '*.java' > /tmp/javac-files.$$
    javac -nowarn -Xmaxerrs 3000 -proc:none -d /tmp/javac-out.$$ -cp "target/classes:$(cat target/cp.txt)" @/tmp/javac-files.$$ >> "$out" 2>&1
    rm -rf /tmp/javac-out.$$ /tmp/javac-files.$$
  fi
fi
grep -E '^(\[ERROR\]|e: |[^ ]+\.java:[0-9]+: error)' "$out" | grep -v 'Failed to execute\|To see the full\|Re-run Maven\|For more information\|^\[ERROR\] *$\|-> \[Help' | head -400
echo "full log: $out (exit $rc)"
