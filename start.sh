#!/usr/bin/env bash
# Start command: builds if needed, starts the API server stand-in (stubs/server), runs the app in its
# host (Robolectric, AppLauncher) until the home page shows a question, then stops the server.
# Arguments go to the server, e.g. --latest-version 2.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/server/ApiServer.java "$@" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 1 60); do
  (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null && break
  sleep 0.5
done
mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
