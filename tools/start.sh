#!/usr/bin/env bash
# Starts the app as a phone would, under Robolectric (README, "Start"): builds it, then runs the
# host apphost.AppHost on the test class path. The host starts the stand-in API server, the app's
# application and launcher activity, and reads commands from standard input or from the file given.
# Usage: bash tools/start.sh [commands.txt]
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
classpath=$root/target/host.classpath

# Maven in the project, quiet unless it fails; it must not read the commands on standard input
build() {
    local log
    log=$(mktemp)
    if ! (cd "$root" && mvn -B -ntp -q "$@") </dev/null >"$log" 2>&1; then
        cat "$log"
        rm -f "$log"
        exit 1
    fi
    rm -f "$log"
}

build test-compile
if [ ! -s "$classpath" ] || [ "$root/pom.xml" -nt "$classpath" ]; then
    build dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$classpath"
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dstubserver.dir="$root/stubs/server" \
    -Dfile.encoding=UTF-8 -Dsun.stdout.encoding=UTF-8 \
    -cp "$root/target/test-classes:$root/target/classes:$(cat "$classpath")" apphost.AppHost "$@"
