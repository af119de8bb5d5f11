#!/usr/bin/env bash
# Starts the app in Robolectric (see src/test/kotlin/com/ixtatia/mycar/start/StartApp.kt):
#   tools/start.sh                       the manifest's launcher activity
#   tools/start.sh com.example.SomeActivity
#   tools/start.sh 'scheme://host/path'  a deep link
# Prints the texts on the screen; the PNGs go to app/target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g}"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart="${1:-}" -Dstart.out="$PWD/app/target/start" \
  -DtrimStackTrace=false -Dsurefire.printSummary=false 2>&1 | grep -vE '^\[(INFO|WARNING)\]|^$|^\x1b\[0m\x1b\[0m$' || true
