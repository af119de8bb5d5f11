#!/usr/bin/env bash
# Starts the app in Robolectric (see src/test/kotlin/com/ixtatia/mycar/start/StartApp.kt), with the stubs/ backends
# holding the accounts and vehicles of tools/start-data.json (or the file given with -d):
#   tools/start.sh                       the manifest's launcher activity
#   tools/start.sh com.example.SomeActivity
#   tools/start.sh 'scheme://host/path'  a deep link (or a geo: link)
#   tools/start.sh -u USER -p PASSWORD [activity or deep link]   signed in as a user of the data file
# Prints the texts on the screen; the PNGs go to app/target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
data="$PWD/tools/start-data.json" user="" password=""
while getopts "u:p:d:" opt; do
  case $opt in u) user=$OPTARG ;; p) password=$OPTARG ;; d) data=$(realpath "$OPTARG") ;; *) exit 2 ;; esac
done
shift $((OPTIND - 1))
# the heap that map and car's compile step needs, unless MAVEN_OPTS names one (options without -Xmx keep it)
case " ${MAVEN_OPTS:-} " in *" -Xmx"*) ;; *) export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx14g" ;; esac
props=(-Dstart="${1:-}" -Dstart.out="$PWD/app/target/start" -Dstart.data="$data" -Dstart.user="$user" -Dstart.password="$password")
# once the build has run (mvn -B verify, or this command), start from its classes with surefire's options (app/pom.xml)
if [ -f app/target/test-classpath.txt ] && [ -f app/target/test-classes/com/ixtatia/mycar/start/StartApp.class ]; then
  cd app && exec java -Xmx3g -XX:TieredStopAtLevel=1 -XX:+UseSerialGC -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
    --add-opens=java.base/java.lang=ALL-UNNAMED -XX:CompileCommand=quiet -XX:CompileCommand=exclude,android.os.Parcel::*readTypedObject \
    "${props[@]}" -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore com.ixtatia.mycar.start.StartApp
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}" -DtrimStackTrace=false -Dsurefire.printSummary=false 2>&1 | grep -vE '^\[(INFO|WARNING)\]|^$|^\x1b\[0m\x1b\[0m$' || true
