#!/usr/bin/env python3
"""Stand-in for the World Cup JSON feed, which can't be had here (Python 3, standard library).

    python3 stubs/feed_server.py DATA.json PORT

Serves on 127.0.0.1 and reads DATA.json anew on every request: a JSON object with "teams"
(country, fifa_code, group_letter) and "matches" (the fields the screens read).
  /matches              every match
  /matches/current      the matches whose status is "in progress"
  /matches/today        the matches whose datetime falls on today's date (UTC)
  /teams/group_results  for every group letter, its teams with wins, goals_for, goals_against
                        and games_played, counted from the group's completed matches
"""
import datetime
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def utc_date(text):
    moment = datetime.datetime.fromisoformat(text.replace("Z", "+00:00"))
    if moment.tzinfo is not None:
        moment = moment.astimezone(datetime.timezone.utc)
    return moment.date()


def group_results(data):
    groups = {}
    for team in data["teams"]:
        groups.setdefault(team["group_letter"], []).append(
            {"country": team["country"], "fifa_code": team["fifa_code"],
             "wins": 0, "goals_for": 0, "goals_against": 0, "games_played": 0})
    results = []
    for letter in sorted(groups):
        rows = {row["fifa_code"]: row for row in groups[letter]}
        for match in data["matches"]:
            home, away = match["home_team"], match["away_team"]
            if match["status"] != "completed" or home["code"] not in rows or away["code"] not in rows:
                continue
            for side, other in ((home, away), (away, home)):
                row = rows[side["code"]]
                row["games_played"] += 1
                row["goals_for"] += side["goals"]
                row["goals_against"] += other["goals"]
                if side["goals"] > other["goals"]:
                    row["wins"] += 1
        results.append({"group": {"letter": letter, "teams": [{"team": row} for row in groups[letter]]}})
    return results


def answer(path, data):
    matches = data["matches"]
    if path == "/matches":
        return matches
    if path == "/matches/current":
        return [m for m in matches if m["status"] == "in progress"]
    if path == "/matches/today":
        today = datetime.datetime.now(datetime.timezone.utc).date()
        return [m for m in matches if utc_date(m["datetime"]) == today]
    if path == "/teams/group_results":
        return group_results(data)
    return None


class Feed(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(self.server.data_file, encoding="utf-8") as f:
            data = json.load(f)
        result = answer(self.path.split("?")[0].rstrip("/"), data)
        if result is None:
            self.send_error(404)
            return
        body = json.dumps(result).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    if len(sys.argv) != 3:
        sys.exit("usage: feed_server.py DATA.json PORT")
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Feed)
    server.data_file = sys.argv[1]
    print("feed on http://127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()
