#!/bin/bash
# Starts the app under Robolectric, as a phone would from its launcher, with the backend stand-in answering for
# the server: builds what is needed, runs the Launch class (src/test/java/com/jalvanex/consumer/Launch.java) and
# prints what each screen shows. Pictures of the screens: target/launch/*.png. Extra arguments go to Maven
# (e.g. -o to stay offline).
cd "$(dirname "$0")" || exit 1
mkdir -p target
mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false "$@" > target/start.log 2>&1
status=$?
if [ -f target/launch/report.txt ]; then
    cat target/launch/report.txt
fi
if [ $status -ne 0 ]; then
    tail -40 target/start.log
    echo "The launch failed (full log: target/start.log)."
fi
exit $status
